/*
 * Parses an SCTE-35 splice info section from a ByteBuffer into a Metadata holding at most one
 * splice command. bitReader walks the header fields. sectionBuffer, loaded with the same bytes, is
 * then moved past the header and handed to the library's parseFromSection factories. cachedItem
 * persists across calls and goes to the insert and time-signal parsers.
 */
package o;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.scte35.PrivateCommand;
import com.google.android.exoplayer2.metadata.scte35.SpliceCommand;
import com.google.android.exoplayer2.metadata.scte35.SpliceInsertCommand;
import com.google.android.exoplayer2.metadata.scte35.SpliceNullCommand;
import com.google.android.exoplayer2.metadata.scte35.SpliceScheduleCommand;
import com.google.android.exoplayer2.metadata.scte35.TimeSignalCommand;

import java.nio.ByteBuffer;

public final class getLastKnownLocation extends ToolbarActionBar$1 {
    private ActionMenuItem cachedItem;
    private final onWindowFocusChanged sectionBuffer = new onWindowFocusChanged();
    private final onActionModeFinished bitReader = new onActionModeFinished();

    @Override
    protected Metadata INotificationSideChannel(ToolbarActionBar cad, ByteBuffer buffer) {
        // cachedItem is rebuilt from cad.cancel when absent, or when cad.cancelAll no longer
        // equals what cachedItem.cancel() reports; otherwise the same instance carries over to the
        // next section.
        if (this.cachedItem == null || cad.cancelAll != this.cachedItem.cancel()) {
            this.cachedItem = new ActionMenuItem(cad.cancel);
            this.cachedItem.asInterface(cad.cancel - cad.cancelAll);
        }
        // ByteBuffer.array() needs an array-backed buffer and throws for direct or read-only ones.
        byte[] bArr = buffer.array();
        int limit = buffer.limit();
        this.sectionBuffer.asBinder(bArr, limit);
        this.bitReader.onTransact(bArr, limit);
        this.bitReader.onTransact(39);
        // 33-bit value split into a 1-bit high part and a 32-bit low part
        long ptsAdjustment = (((long) this.bitReader.INotificationSideChannel(1)) << 32) | ((long) this.bitReader.INotificationSideChannel(32));
        this.bitReader.onTransact(20);
        int commandLength = this.bitReader.INotificationSideChannel(12);
        int commandType = this.bitReader.INotificationSideChannel(8);
        SpliceCommand command = null;
        // The 14 bytes match the header walked by bitReader: 39 + 33 + 20 + 12 + 8 = 112 bits, so
        // the command parsers start right after the command type byte.
        this.sectionBuffer.cancelAll(14);
        switch (commandType) {
            case 0:
                command = new SpliceNullCommand();
                break;
            case 4:
                command = SpliceScheduleCommand.parseFromSection(this.sectionBuffer);
                break;
            case 5:
                command = SpliceInsertCommand.parseFromSection(this.sectionBuffer, ptsAdjustment, this.cachedItem);
                break;
            case 6:
                command = TimeSignalCommand.parseFromSection(this.sectionBuffer, ptsAdjustment, this.cachedItem);
                break;
            case 255:
                command = PrivateCommand.parseFromSection(this.sectionBuffer, commandLength, ptsAdjustment);
                break;
        }
        // Any other command type leaves command null and yields an empty Metadata instead of an
        // error.
        return command == null ? new Metadata() : new Metadata(command);
    }
}
