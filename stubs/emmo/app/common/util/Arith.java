// Stand-in for emmo.app.common.util.Arith from the maker's own library (emmo.app.common), which
// no registry serves: exact decimal arithmetic; the app uses only convert2Rate.
package emmo.app.common.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class Arith {

    /** A ratio as a whole percentage, rounded half up: 0.5 gives "50%", 1/31 gives "3%". */
    public static String convert2Rate(double ratio) {
        return BigDecimal.valueOf(ratio).multiply(BigDecimal.valueOf(100))
                .setScale(0, RoundingMode.HALF_UP).toPlainString() + "%";
    }
}
