/*
 * Refers to one output of an org.tensorflow Operation by its index. Identity rests on the
 * operation and index pair, and shape and type are read from the operation each time they are
 * asked for.
 */
package o;

import java.util.Objects;

import org.tensorflow.DataType;
import org.tensorflow.Operation;

public final class createResourceUid<T>
{
  private final int index;
  private final Operation operation;
  
  public createResourceUid(Operation operation, int index)
  {
    this.operation = operation;
    this.index = index;
  }
  
  public Operation asBinder()
  {
    return operation;
  }
  
  public int cancel()
  {
    return index;
  }
  
  public createFromFontInfo asInterface()
  {
    // Builds a new createFromFontInfo on every call from operation.onTransact(index).
    return new createFromFontInfo(operation.onTransact(index));
  }
  
  public DataType onTransact()
  {
    return operation.asBinder(index);
  }
  
  @Override
  public int hashCode()
  {
    // The hash uses the same two fields as equals, so equal outputs hash alike.
    return Objects.hash(new Object[] { operation, Integer.valueOf(index) });
  }
  
  @Override
  public boolean equals(Object other)
  {
    if (other == this) {
      return true;
    }
    // The type parameter is not checked, so outputs that differ only in T are equal.
    if ((other instanceof createResourceUid))
    {
      createResourceUid<?> output = (createResourceUid<?>)other;
      // The cheap int comparison runs before Operation.equals.
      return index == output.index && operation.equals(output.operation);
    }
    return false;
  }
  
  @Override
  public String toString()
  {
    String str1 = operation.cancel();
    String str2 = operation.onTransact();
    int i = index;
    // For example, str1 "A", str2 "b" and index 1 give "<A 'b:1' shape=… dtype=…>". The shape
    // comes from a fresh asInterface() call.
    return String.format("<%s '%s:%d' shape=%s dtype=%s>", new Object[] { str1, str2, Integer.valueOf(i), asInterface().toString(), onTransact() });
  }
}
