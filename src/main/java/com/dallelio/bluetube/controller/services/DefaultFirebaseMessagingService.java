package com.dallelio.bluetube.controller.services;

import android.os.Bundle;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.dallelio.bluetube.controller.application.BlueTubeApp;
import com.dallelio.bluetube.model.SDPUser;

import unnamed.IncomingMessage;
import unnamed.PayloadParser;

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
    public final void onMessageReceived(IncomingMessage incomingMessage)
    {
        // parse the payload only once
        if (incomingMessage.parsed == null)
        {
            // An invalid payload leaves parsed null, so a later call for the same message tries
            // parsing again.
            Bundle $bundle = incomingMessage.payload;

            if (PayloadParser.isValidPayload($bundle))
            {
                PayloadParser parser = new PayloadParser($bundle);
                incomingMessage.parsed = new IncomingMessage
                    .Parsed(parser);
            }
        }
    }
}
