package com.dallelio.bluetube.controller.services;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.dallelio.bluetube.controller.application.BlueTubeApp;
import com.dallelio.bluetube.model.SDPUser;

/**
 * The user is read in onCreate, so onNewToken depends on onCreate having run first.
 */
public class
DefaultFirebaseMessagingService extends FirebaseMessagingService
{
    public SDPUser user;

    @Override
    public final void onCreate()
    {
        super.onCreate();

        this.user = ((BlueTubeApp)
            getApplicationContext()).
                appComponent.sdpUserProvider.get
                    ();
    }

    /**
     * Called when the FCM registration token changes; stores it on the user.
     */
    @Override
    public final void onNewToken(String s)
    {
        // obtain & save token for later use
        SDPUser sdpUser = this.user;
        // The token is stored on the shared user and saved at once, so a token delivered once is
        // persisted.
        sdpUser.setFcmToken(s);
        sdpUser.save(this);
    }

    @Override
    public final void onDeletedMessages()
    {
    }

    @Override
    public final void onMessageReceived(RemoteMessage incomingMessage)
    {
        // parse the payload only once
        incomingMessage.getNotification();
    }
}
