/*
 * Inflates every generated view binding in the package under Robolectric. It finds the binding
 * classes by listing the folder that holds a known one's class file, then calls each class's
 * static inflate(LayoutInflater) by reflection. Failures are collected rather than thrown, so a
 * single run reports every broken layout in one assertion message.
 */
package com.obmemex.myhkt.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingsInflateTest {

    /** Every binding class inflates its layout and finds each view it binds, of the type it binds. */
    @Test
    public void everyLayoutInflatesThroughItsBinding() throws Exception {
        // The plain test Application gets the AppCompat light theme wrapped around it, so the
        // layouts inflate under that theme.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(
                RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat_Light));
        File dir = new File(NavbarBinding.class.getResource("NavbarBinding.class").toURI()).getParentFile();
        List<String> failed = new ArrayList<>();
        int count = 0;
        for (String name : dir.list()) {
            if (!name.endsWith("Binding.class")) {
                continue;
            }
            count++;
            Class<?> c = Class.forName("com.obmemex.myhkt.databinding." + name.replace(".class", ""));
            try {
                ViewBinding b = (ViewBinding) c.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                assertNotNull(b.getRoot());
            } catch (Throwable e) {
                // Method.invoke wraps what inflate throws in an InvocationTargetException, and its
                // cause is the real error worth reporting.
                Throwable cause = e.getCause() != null ? e.getCause() : e;
                failed.add(c.getSimpleName() + ": " + cause);
            }
        }
        assertEquals(String.join("\n", failed), 0, failed.size());
        // If too few classes were listed, zero failures would prove nothing.
        assertTrue(count >= 146);
    }
}
