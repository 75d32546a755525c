// Stand-in for TensorFlow Mobile's TensorFlowInferenceInterface (the Android-only inference
// library, whose native part does not load on a desktop JVM). It does the same job over the
// served TensorFlow Java API (org.tensorflow:libtensorflow with its JNI package): imports a
// frozen graph, takes named inputs, runs the requested outputs and hands their values back.
package org.tensorflow.contrib.android;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.tensorflow.Graph;
import org.tensorflow.Session;
import org.tensorflow.Tensor;

public class TensorFlowInferenceInterface {
    private final Graph graph;
    private final Session session;
    private final Map<String, Tensor<?>> feeds = new HashMap<>();
    private final Map<String, Tensor<?>> fetched = new HashMap<>();
    private String lastRun = "";

    /** Reads a frozen GraphDef from the stream. */
    public TensorFlowInferenceInterface(InputStream is) {
        byte[] graphDef;
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[16384];
            int n;
            while ((n = is.read(buffer)) != -1) {
                bytes.write(buffer, 0, n);
            }
            graphDef = bytes.toByteArray();
        } catch (IOException e) {
            throw new RuntimeException("Failed to read the model graph", e);
        }
        graph = new Graph();
        graph.importGraphDef(graphDef);
        session = new Session(graph);
    }

    public Graph graph() {
        return graph;
    }

    /**
     * Only float inputs and a stream constructor exist here; TensorFlow Mobile also feeds int,
     * long, double and byte data and loads models from an AssetManager path.
     */
    public void feed(String inputName, FloatBuffer src, long... dims) {
        putFeed(inputName, Tensor.create(dims, src));
    }

    public void feed(String inputName, float[] src, long... dims) {
        putFeed(inputName, Tensor.create(dims, FloatBuffer.wrap(src)));
    }

    private void putFeed(String inputName, Tensor<?> tensor) {
        Tensor<?> old = feeds.put(inputName, tensor);
        if (old != null) {
            old.close();
        }
    }

    /** Runs the graph for the named outputs with the inputs fed since the last run. */
    public void run(String[] outputNames, boolean enableStats) {
        closeFetched();
        Session.Runner runner = session.runner();
        for (Map.Entry<String, Tensor<?>> feed : feeds.entrySet()) {
            runner.feed(feed.getKey(), feed.getValue());
        }
        for (String name : outputNames) {
            runner.fetch(name);
        }
        long start = System.nanoTime();
        List<Tensor<?>> outputs;
        try {
            outputs = runner.run();
        } finally {
            for (Tensor<?> t : feeds.values()) {
                t.close();
            }
            feeds.clear();
        }
        for (int i = 0; i < outputNames.length; i++) {
            fetched.put(outputNames[i], outputs.get(i));
        }
        lastRun = enableStats ? "run of " + outputNames.length + " outputs took "
                + (System.nanoTime() - start) / 1000 + " us" : "";
    }

    public void fetch(String outputName, FloatBuffer dst) {
        getFetched(outputName).writeTo(dst);
    }

    public void fetch(String outputName, float[] dst) {
        getFetched(outputName).writeTo(FloatBuffer.wrap(dst));
    }

    private Tensor<?> getFetched(String outputName) {
        Tensor<?> t = fetched.get(outputName);
        if (t == null) {
            throw new IllegalStateException("Node '" + outputName + "' was not computed by the last run");
        }
        return t;
    }

    /**
     * Gives only the elapsed time of the last run with stats on, not the per-node summary that
     * TensorFlow Mobile builds from its run statistics.
     */
    public String getStatString() {
        return lastRun;
    }

    private void closeFetched() {
        for (Tensor<?> t : new ArrayList<>(fetched.values())) {
            t.close();
        }
        fetched.clear();
    }

    public void close() {
        closeFetched();
        for (Tensor<?> t : feeds.values()) {
            t.close();
        }
        feeds.clear();
        session.close();
        graph.close();
    }
}
