/*
 * Hands clients in the same process the NtripService that created it, so they can call it
 * directly.
 */
package com.valledor.ntrip;

import android.os.Binder;

class NtripServiceBinder extends Binder {

    private final NtripService ntrIpService;

    public NtripServiceBinder(NtripService ntrIpService) {
        this.ntrIpService = ntrIpService;
    }

    public NtripService getService(){
        return this.ntrIpService;
    }

}
