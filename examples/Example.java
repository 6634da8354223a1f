import kd.bos.mc.common.utils.Tools;
import kd.bos.mc.mode.MCFile;

/**
 * Compares two versions and splits a path, as a caller of the library would.
 * Usage: Example VERSION1 VERSION2 PATH
 */
public class Example {

    public static void main(String[] args) {
        System.out.println("compareVersion(" + args[0] + ", " + args[1] + ") = " + Tools.compareVersion(args[0], args[1]));
        MCFile file = new MCFile(args[2]);
        System.out.println("path = " + file.getPath() + ", name = " + file.getName() + ", folder = " + file.isDir());
    }
}
