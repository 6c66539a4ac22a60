package com.brisalia.fishingapp.connection;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkRequest;

import com.brisalia.fishingapp.app.App;
import com.brisalia.fishingapp.ui.radar.RadarContract;

/**
 * Reports connectivity to a radar view. A single instance registers at most one system callback.
 */
public class NetworkManager {

    boolean callbackRegistered;
    private ConnectivityManager.NetworkCallback networkCallback;

    public void registerNetworkStateCallbackIfNeeded(final RadarContract.View view){
        ConnectivityManager connectivityManager = (ConnectivityManager) App.getInstance().getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);

        //verify that theres an active network connection
        if (connectivityManager.getActiveNetworkInfo() == null  || !connectivityManager.getActiveNetworkInfo().isAvailable() || !connectivityManager.getActiveNetworkInfo().isConnected()){
            // With no usable network the view is told once and no callback is registered, so a
            // later call can still register one.
            view.onNetworkStateChanged(false);
        } else {
            //only a single callback should be registered
            if (!callbackRegistered){

                //Register the callback. If the connection is lost or gained again the view will be notified
                connectivityManager.registerNetworkCallback(new NetworkRequest.Builder().build(), networkCallback = new ConnectivityManager.NetworkCallback() {
                    // Called on a system thread, not necessarily the main thread. The callback
                    // keeps the view passed in until it is unregistered.
                    @Override
                    public void onAvailable(Network network) {
                        view.onNetworkStateChanged(true);
                    }

                    @Override
                    public void onLost(Network network) {
                        view.onNetworkStateChanged(false);
                    }
                });

            }

            callbackRegistered = true;
        }
    }

    /**
     * Releases the registered callback and the view it holds, so a later call registers anew.
     */
    public void unregisterNetworkStateCallback() {
        if (callbackRegistered) {
            ConnectivityManager connectivityManager = (ConnectivityManager) App.getInstance().getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            connectivityManager.unregisterNetworkCallback(networkCallback);
            callbackRegistered = false;
        }
    }
}
