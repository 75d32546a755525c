/*
 * Extends sendCommand with one method taking two strings and a setVolumeTo listener.
 */
package o;

public interface rewind extends sendCommand {

    void asBinder(String application, String textToSpeechIndex, setVolumeTo listener);
}
