// Stand-in for RxLifecycle's FragmentEvent: the fragment lifecycle events RxFragment reports.
package com.trello.rxlifecycle;

public enum FragmentEvent {
    DESTROY
}
