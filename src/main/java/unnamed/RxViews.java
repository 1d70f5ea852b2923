package unnamed;

import android.view.View;

import io.reactivex.Observable;

public class RxViews {

    public static Observable<Object> clicks(View view) {
        return Observable.create(emitter -> view.setOnClickListener(emitter::onNext));
    }
}
