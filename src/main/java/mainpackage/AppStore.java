/*
 * Keeps level progress in static fields and stores it as one record in a MIDP record store. load
 * reads the first record into unlockedLevels, levelScores and levelFlags. save deletes the store,
 * recreates it and writes the same fields as 17 ints, which is 68 bytes. resetDefaults restores
 * the starting values, and OptionsScreen follows it with save so the reset is also stored.
 */
package mainpackage;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public class AppStore {
   
    private String         recordStoreName = "ray_vision_v_1.0_store";

    /**
     * Static, so every screen reads the same progress without holding an AppStore instance;
     * MenuScreen uses it as the number of level rows it offers.
     */
    public static int       unlockedLevels = 1;
    /**
     * One entry per level. MenuScreen counts a level as completed when its score is above zero and
     * no greater than the matching coords.parSeconds entry, so -1 means not completed.
     */
    public static int []    levelScores = { -1, -1, -1, -1, -1, -1, -1,  60 };
    public static int []    levelFlags  = {  0,  0,  0,  0,  0,  0,  0,   0 };
    public        int       soundEnabled = 0;

    /**
     * Only the static arrays and unlockedLevels are reset; soundEnabled is not saved or cleared
     * here.
     */
    public static void resetDefaults() {
        unlockedLevels      = 1;
        for (int i = 0; i < levelScores.length; i++) {
            levelScores[i]  = -1;
        }
        // The last slot gets its own default after the loop, the same value as in the initializer.
        levelScores [levelScores.length - 1]     = 60;
        for (int i = 0; i < levelFlags.length; i++) {
            levelFlags[i]  = 0;
        }
    }

    // Recreates the store and writes the progress as a single record.
    public final void save() {

        try {
                // Deleting first leaves exactly one record after the add, and that record is what
                // load reads back. If no store exists, the delete throws a RecordStoreException
                // and the outer catch ends the save; Application.startApp calls load first, and
                // load opens the store with create set.
                RecordStore.deleteRecordStore(recordStoreName);

                RecordStore  recordStore     = RecordStore.openRecordStore(recordStoreName, true);

try {
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                DataOutputStream      out    = new DataOutputStream(buffer);

                // Field order here must match the read order in load: unlocked levels, all scores,
                // then all flags.
                out.writeInt(unlockedLevels);
                for (int i = 0; i < levelScores.length; i++) {
                    out.writeInt(levelScores [i]);
                }
                for (int i = 0; i < levelFlags.length; i++) {
                    out.writeInt(levelFlags  [i]);
                }

                byte [] data = buffer.toByteArray();
                out.close();
                recordStore.addRecord(data, 0, data.length);
}
catch (Exception e) {
}
finally {
                // Runs even when writing throws, so the store is closed on every path past the
                // open.
                recordStore.closeRecordStore();
}

            }
        catch (RecordStoreException e) {

            }

        System.gc();
    }

    public final void load() {
        try {

                RecordStore            recordStore = RecordStore.openRecordStore(recordStoreName, true);
try {
                // Only the first enumerated record is read; an empty store leaves the static
                // defaults untouched.
                RecordEnumeration      re = recordStore.enumerateRecords(null, null, false);

if (re.hasNextElement()) {

                byte [] data = recordStore.getRecord(re.nextRecordId());

                ByteArrayInputStream  buffer = new ByteArrayInputStream(data);
                DataInputStream       inp    = new DataInputStream(buffer);

                // A record shorter than 68 bytes throws partway through, so fields read before the
                // failure keep their new values and the rest keep the old ones.
                unlockedLevels = inp.readInt();
                for (int i = 0; i < levelScores.length; i++) {
                    levelScores [i] = inp.readInt();
                }
                for (int i = 0; i < levelFlags.length; i++) {
                    levelFlags  [i] = inp.readInt();
                }

                inp.close();
                }
}
finally {
                recordStore.closeRecordStore();
}

            } catch (Exception e) {
            }
        System.gc();
    }
}
