// Stand-in for RxLifecycle's support RxFragment: streams composed with bindUntilEvent end when the fragment reaches that event.
package com.trello.rxlifecycle.components.support;

import android.support.v4.app.Fragment;

import com.trello.rxlifecycle.FragmentEvent;

import rx.Observable;
import rx.functions.Func1;
import rx.subjects.BehaviorSubject;

public class RxFragment extends Fragment {
    private final BehaviorSubject<FragmentEvent> lifecycle = BehaviorSubject.create();

    public final <T> Observable.Transformer<T, T> bindUntilEvent(final FragmentEvent event) {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> source) {
                return source.takeUntil(lifecycle.takeFirst(new Func1<FragmentEvent, Boolean>() {
                    @Override
                    public Boolean call(FragmentEvent e) {
                        return e == event;
                    }
                }));
            }
        };
    }

    @Override
    public void onDestroy() {
        // Only DESTROY is ever emitted in this stub; RxLifecycle's RxFragment reports every
        // lifecycle event from attach to detach.
        lifecycle.onNext(FragmentEvent.DESTROY);
        super.onDestroy();
    }
}
