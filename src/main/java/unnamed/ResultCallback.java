package unnamed;

public interface ResultCallback extends ResultListener {
}
