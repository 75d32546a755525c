/*
 * Gives outside code a public way to build a leaf node from a manager and a node id, both passed
 * unchanged to LeafNode.
 */
package org.jivesoftware.smackx.pubsub;

/**
 * A leaf node reached by id without asking the server for its type first; sits in this package
 * because LeafNode's constructor is package-private.
 */
public class CustomLeafNode extends LeafNode {
    public CustomLeafNode(PubSubManager pubSubManager, String nodeId) {
        super(pubSubManager, nodeId);
    }
}
