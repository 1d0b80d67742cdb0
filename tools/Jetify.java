// Turns the android.support references of old AARs into AndroidX (run by tools/android-res.sh):
// java -cp "target/jetifier/*" tools/Jetify.java in1.aar out1.aar [in2 out2 ...]
import com.android.tools.build.jetifier.core.config.*;
import com.android.tools.build.jetifier.processor.*;
import java.io.File; import java.util.*;
public class Jetify {
  public static void main(String[] a) throws Exception {
    Config c = ConfigParser.INSTANCE.loadDefaultConfig();
    Processor p = Processor.Companion.createProcessor3(c, false, false, false, false, false, null);
    Set<FileMapping> s = new HashSet<>();
    for (int i = 0; i + 1 < a.length; i += 2) s.add(new FileMapping(new File(a[i]), new File(a[i+1])));
    TransformationResult r = p.transform2(s, false, false);
    System.out.println("done " + r);
  }
}
