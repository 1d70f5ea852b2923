package unnamed

/** A smart-notify item; [type]: 1 air, 2 rain, 3 temperature, 4 all. */
data class SmartNotifyEntity(val type: Int)
