/*
 * Immutable pair of an optional info value and a list of parameter infos. The list is checked by
 * displayHash.cancel in the main constructor. The other two constructors fill defaults through a
 * mask.
 */
package o;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ParameterSet {
   private final Oscillator info;
   private final List<Oscillator> parametersInfo;

   public ParameterSet(Oscillator info, List<Oscillator> parametersInfo) {
      displayHash.cancel(parametersInfo, "parametersInfo");
      this.info = info;
      this.parametersInfo = parametersInfo;
   }

   // Kotlin default-arguments constructor: bit 0 defaults info, bit 1 defaults parametersInfo
   public ParameterSet(Oscillator info, List parametersInfo, int defaultsMask, DefaultConstructorMarker marker) {
      // Example: a mask of 2 keeps the given info but replaces the list with
      // createRowCentering.INotificationSideChannel(); a mask of 0 passes both arguments through
      // unchanged.
      this((defaultsMask & 1) != 0 ? null : info, (defaultsMask & 2) != 0 ? createRowCentering.INotificationSideChannel() : parametersInfo);
   }

   public final Oscillator getInfo() {
      return this.info;
   }

   public final List<Oscillator> getParametersInfo() {
      return this.parametersInfo;
   }

   public ParameterSet() {
      // A mask of 3 sets both defaults, so info is null and the list comes from the default
      // supplier.
      this(null, null, 3, null);
   }
}
