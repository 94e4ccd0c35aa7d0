/*
 * Thread that sends the IM check-in request when started.
 */
package com.belbenix.im;

public class MinaThread extends Thread {

    @Override
    public void run() {
        super.run();
        IMSendUtils.getInstance().sendCheckIn();
    }
}
