/*
 * Defines a Reanimated node that stores the id of another node, read from the "what" key of its
 * config. Evaluating it asks the nodes manager for that node and reads its value, then yields
 * ZERO. The cancel hook reads this node's own value.
 */
package o;

import com.facebook.react.bridge.ReadableMap;

public class plusAssign extends MutableFloatLongMap implements MutableFloatSet {
    private int nodeId;

    @Override // o.MutableFloatLongMap
    protected Object evaluate() {
        return INotificationSideChannel();
    }

    @Override // o.MutableFloatSet
    public void cancel() {
        value();
    }

    public plusAssign(int nodeID, ReadableMap nodeConfig, initializeMetadata nodesManager) {
        super(nodeID, nodeConfig, nodesManager);
        // The helper is given an error message saying the "what" argument is missing or of the
        // wrong type.
        this.nodeId = initializeStorage.INotificationSideChannel(nodeConfig, "what", "Reanimated: Argument passed to always node is either of wrong type or is missing.");
    }

    /**
     * The target node is fetched as a MutableFloatLongMap and its value() is called. That value is
     * not used, and ZERO is returned whatever it is.
     */
    protected Double INotificationSideChannel() {
        this.mNodesManager.INotificationSideChannel(this.nodeId, MutableFloatLongMap.class).value();
        return ZERO;
    }
}
