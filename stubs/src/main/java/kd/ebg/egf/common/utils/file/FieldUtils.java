/*
 * Stand-in for the platform's field copier: hands on to Spring's BeanUtils, which copies each
 * same-named property whose type (with its generics) fits and leaves the others alone.
 */
package kd.ebg.egf.common.utils.file;

import org.springframework.beans.BeanUtils;

public class FieldUtils {

    public static void fieldsCopy(Object source, Object target) {
        BeanUtils.copyProperties(source, target);
    }
}
