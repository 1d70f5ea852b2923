/*
 * Relays consent flags through a PublishSubject that observe replaces on each call. Only
 * subscribers of the newest subject receive posts, and a value posted with no subscriber is lost.
 */
package unnamed

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

object RxHelper {
    private var consent = PublishSubject.create<Boolean>()

    fun observe(): Observable<Boolean> {
        consent = PublishSubject.create()
        return consent
    }

    fun post(flag: Boolean) = consent.onNext(flag)
}
