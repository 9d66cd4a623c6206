package BrasaTra;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * The machine's hardware identity, read from Linux's sysfs. A value the machine does not expose
 * is "Unknown", as firmware reports unset fields.
 */
public class DiskUtils {
    private static final String UNKNOWN = "Unknown";

    /**
     * Returns null for a missing, unreadable or blank file so callers can fall back. trim drops
     * the trailing newline sysfs adds.
     */
    private static String read(Path path) {
        try {
            String value = new String(Files.readAllBytes(path)).trim();
            return value.isEmpty() ? null : value;
        } catch (IOException | SecurityException e) {
            return null;
        }
    }

    private static String dmi(String field) {
        // A field that can't be read for any reason reports Unknown, the same as an unset one.
        String value = read(Paths.get("/sys/class/dmi/id", field));
        return value == null ? UNKNOWN : value;
    }

    public static String getMotherboard_Manufacturer() {
        return dmi("board_vendor");
    }

    public static String getMotherboardProduct() {
        return dmi("board_name");
    }

    public static String getMotherboardSN() {
        return dmi("board_serial");
    }

    private static String blockSerial(String disk) {
        String value = read(Paths.get("/sys/block", disk, "serial"));
        // Some devices expose the serial directly, others only under device/.
        return value != null ? value : read(Paths.get("/sys/block", disk, "device", "serial"));
    }

    /** The serial of the first disk that has one. */
    public static String getDiskDrive_SN() {
        // list returns null when /sys/block doesn't exist, as off Linux, and the method then
        // returns Unknown.
        String[] disks = new File("/sys/block").list();
        if (disks != null) {
            // File.list has no fixed order. Sorting by name (nvme0n1 before sda) makes the same
            // disk win on every run.
            java.util.Arrays.sort(disks);
            for (String disk : disks) {
                String serial = blockSerial(disk);
                if (serial != null) return serial;
            }
        }
        return UNKNOWN;
    }

    /** The serial of the block device of that name. */
    public static String getSerialNumber(String drive) {
        String serial = blockSerial(drive);
        return serial == null ? UNKNOWN : serial;
    }
}
