/*
 * Stand-in for Firebase In-App Messaging (com.google.firebase:firebase-inappmessaging): not the real SDK;
 * a modal message with the members the app reads.
 */
package com.google.firebase.inappmessaging.model;

import java.util.Map;

public class ModalMessage extends InAppMessage {
    private final Text title;
    private final Text body;
    private final Action action;

    public ModalMessage(CampaignMetadata campaignMetadata, Text title, Text body, Action action, Map<String, String> data) {
        super(campaignMetadata, MessageType.MODAL, data);
        this.title = title;
        this.body = body;
        this.action = action;
    }

    public Text getTitle() {
        return title;
    }

    public Text getBody() {
        return body;
    }

    public Action getAction() {
        return action;
    }
}
