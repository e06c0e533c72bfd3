/*
 * Stand-in for the platform's class scanner: hands on to ClassGraph to find, under the package
 * kd on the class path, the concrete classes that implement or extend a type.
 */
package kd.ebg.note.common.utils;

import java.util.LinkedHashSet;
import java.util.Set;

import io.github.classgraph.ClassGraph;
import io.github.classgraph.ClassInfoList;
import io.github.classgraph.ScanResult;

public class ReflectUtil {

    public static Set<Class<?>> getSubTypesOf(Class<?> type) {
        try (ScanResult scan = new ClassGraph().enableClassInfo().acceptPackages("kd").scan()) {
            ClassInfoList found = type.isInterface() ? scan.getClassesImplementing(type) : scan.getSubclasses(type);
            return new LinkedHashSet<>(found.filter(c -> !c.isAbstract() && !c.isInterface()).loadClasses());
        }
    }
}
