/*
 * Process-wide holder of two LiveData streams, one for member data and one for a string-keyed map.
 * Callers post to and observe the same instances through the accessors. Observers receive the
 * latest value when they subscribe.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

import com.wedev.tools.bean.MemberBean;

import java.util.Map;

public class EventHub {

    public static final EventHub INSTANCE = new EventHub();

    private final MutableLiveData<MemberBean> beanData = new MutableLiveData<>();
    private final MutableLiveData<Map<String, Object>> mapData = new MutableLiveData<>();

    public MutableLiveData<MemberBean> beanData() {
        return beanData;
    }

    public MutableLiveData<Map<String, Object>> mapData() {
        return mapData;
    }
}
