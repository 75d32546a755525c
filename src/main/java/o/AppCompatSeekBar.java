/*
 * Abstract self-typed builder base whose clone() delegates to onTransact(), so each subclass
 * defines its copy once.
 */
package o;

public abstract class AppCompatSeekBar<
            MessageType extends applyTickMarkTint<MessageType, BuilderType>,
            BuilderType extends AppCompatSeekBar<MessageType, BuilderType>>
        implements setCompoundTints {

  @Override
  public Object clone() {
    return onTransact();
  }

  public abstract AppCompatSeekBar onTransact();
}
