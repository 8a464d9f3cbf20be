/*
 * Stand-in for Firebase In-App Messaging (com.google.firebase:firebase-inappmessaging): not the real SDK;
 * a banner message with the members the app reads.
 */
package com.google.firebase.inappmessaging.model;

import java.util.Map;

public class BannerMessage extends InAppMessage {
    private final Action action;

    public BannerMessage(CampaignMetadata campaignMetadata, Action action, Map<String, String> data) {
        super(campaignMetadata, MessageType.BANNER, data);
        this.action = action;
    }

    public Action getAction() {
        return action;
    }
}
