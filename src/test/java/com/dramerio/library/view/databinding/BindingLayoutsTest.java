/*
 * Finds every generated view binding among the compiled test classes and inflates each through its
 * static inflate method, reflectively, into a throwaway FrameLayout under a Material theme.
 * Exceptions thrown during inflation and null roots are collected rather than thrown, so one
 * broken layout does not hide the others, and all of them are reported in a single assertion at
 * the end.
 */
package com.dramerio.library.view.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/** Every view binding's layout inflates and binds: each id it looks up is there, with the type it casts to. */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    @Test
    public void everyBindingInflatesItsLayoutAndBindsIt() throws Exception {
        String known = "com/dramerio/library/view/databinding/AccountManagerBinding.class";
        String path = new File(getClass().getClassLoader().getResource(known).toURI()).getPath();
        // Cutting the known relative path off that class file's absolute path leaves the root
        // directory of the compiled classes.
        File classes = new File(path.substring(0, path.length() - known.length()));
        List<String> bindings;
        try (Stream<Path> files = Files.walk(classes.toPath())) {
            // The pattern skips nested classes ($) and requires a databinding directory; each
            // match becomes a class name by dropping ".class" and turning separators into dots.
            bindings = files.map(p -> classes.toPath().relativize(p).toString())
                    .filter(p -> p.matches(".*/databinding/[^/$]+Binding\\.class"))
                    .map(p -> p.replace(".class", "").replace(File.separatorChar, '.'))
                    .sorted().collect(Collectors.toList());
        }
        // A floor on the count keeps a wrong root, which would find no bindings, from passing with
        // nothing checked.
        assertTrue(bindings.size() > 600);
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar));
        List<String> failures = new ArrayList<>();
        for (String name : bindings) {
            Class<?> type = Class.forName(name);
            FrameLayout parent = new FrameLayout(inflater.getContext());
            try {
                ViewBinding binding;
                try {
                    Method inflate = type.getMethod("inflate", LayoutInflater.class, android.view.ViewGroup.class, boolean.class);
                    // With attachToParent false, the parent only supplies layout params.
                    binding = (ViewBinding) inflate.invoke(null, inflater, parent, false);
                } catch (NoSuchMethodException mergeLayout) {
                    Method inflate;
                    try {
                        // Merge-layout bindings have only this two-argument form, which attaches
                        // to the parent; a binding with neither form is skipped.
                        inflate = type.getMethod("inflate", LayoutInflater.class, android.view.ViewGroup.class);
                    } catch (NoSuchMethodException boundOnlyThroughItsParent) {
                        continue;
                    }
                    binding = (ViewBinding) inflate.invoke(null, inflater, parent);
                }
                if (binding.getRoot() == null) {
                    failures.add(name + ": no root");
                }
            } catch (InvocationTargetException e) {
                // The cause is whatever inflate or bind threw, such as a missing id or a wrong
                // cast.
                failures.add(name + ": " + e.getCause());
            }
        }
        assertEquals(String.join("\n", failures), 0, failures.size());
    }
}
