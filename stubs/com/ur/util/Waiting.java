// Stand-in for PolyScope: waits until something happens or the time is up.
package com.ur.util;

import java.util.concurrent.TimeUnit;

public final class Waiting {

    private Waiting() {
    }

    public interface ItHappens {
        boolean itHappened();
    }

    public static boolean until(ItHappens itHappens, long amount, TimeUnit unit) {
        long deadline = System.nanoTime() + unit.toNanos(amount);
        while (!itHappens.itHappened()) {
            if (System.nanoTime() > deadline) {
                return false;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return true;
    }
}
