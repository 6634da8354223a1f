/*
 * Splits a path string into a parent path and a last name, marks it a directory when that name is
 * empty, and keeps the original string as fullPath. The constructor does all the work and builds a
 * File from the two parts; the getters only return the stored fields.
 */
package kd.bos.mc.mode;

import java.io.File;

import kd.bos.mc.common.utils.CommonUtils;
import kd.bos.util.StringUtils;

import org.apache.commons.io.FilenameUtils;

public class MCFile {

  private String path;
  private String name;
  private String fullPath;
  private boolean dir;
  private File file;

  public MCFile(String origin) {
    this(origin, true);
  }

  public MCFile(String origin, boolean isFile) {
    this.path = "";
    this.name = "";
    this.dir = false;
    // fullPath stays the unconverted input. A null or empty origin leaves path and name empty, dir
    // false, and a File built from "".
    this.fullPath = origin;
    if (StringUtils.isNotEmpty(origin)) {
      origin = isFile ? CommonUtils.getFilePath(origin)
          : CommonUtils.getDirPath(origin);
      // A converted "a/b/c.txt" yields path "a/b" and name "c.txt". A trailing separator leaves
      // the name empty, which sets dir. "/c.txt" keeps the root "/" as its path.
      int indexOfLastSeparator = FilenameUtils.indexOfLastSeparator(origin);
      if (-1 == indexOfLastSeparator) {
        this.name = origin;
      } else {
        this.path = origin.substring(0, Math.max(indexOfLastSeparator, 1));
        this.name = origin.substring(indexOfLastSeparator + 1);
      }
      this.dir = StringUtils.isEmpty(this.name);
    }
    if (kd.bos.dataentity.utils.StringUtils.isBlank(this.path)) {
      file = new File(this.name);
    } else {
      // normalize collapses "." and ".." segments in the path before the name is appended with the
      // platform separator.
      file = new File(FilenameUtils.normalize(this.path) + File.separator + FilenameUtils.getName(this.name));
    }
  }

  public File getFile() {
    return file;
  }

  public String getPath() {
    return path;
  }

  public String getName() {
    return name;
  }

  public String getFullPath() {
    return fullPath;
  }

  public boolean isDir() {
    return dir;
  }

}
