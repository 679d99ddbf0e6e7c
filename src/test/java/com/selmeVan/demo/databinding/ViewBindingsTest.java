/*
 * Checks each generated view binding class in the compiled databinding package. Each one must
 * inflate with and without a parent, bind an existing root, and expose non-null views of their
 * declared types. When one view is removed, bind must fail with a message naming that view's
 * resource. Classes are found by listing compiled class files, so the expected count of 21 follows
 * the set of layouts.
 */
package com.selmeVan.demo.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ViewBindingsTest {

    private static List<Class<?>> bindings() throws ClassNotFoundException {
        List<Class<?>> classes = new ArrayList<>();
        // Lists the compiled class files under target/classes, so the working directory must be
        // the module root and a build must have produced them. Each file name minus .class becomes
        // a class name in this package.
        for (String name : new File("target/classes/com/selmeVan/demo/databinding").list()) {
            classes.add(Class.forName(ViewBindingsTest.class.getPackage().getName() + "."
                    + name.substring(0, name.length() - ".class".length())));
        }
        return classes;
    }

    /** The binding's views, each checked to be there with its declared type. */
    private static List<View> boundViews(ViewBinding binding) throws IllegalAccessException {
        List<View> views = new ArrayList<>();
        // getFields returns public fields, inherited ones included; static ones are skipped, which
        // leaves the bound views.
        for (Field field : binding.getClass().getFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                Object view = field.get(binding);
                assertNotNull(field.getName(), view);
                assertTrue(field.getName(), field.getType().isInstance(view));
                views.add((View) view);
            }
        }
        return views;
    }

    /**
     * True if any other bound view has view among its ancestors. Each parent chain is walked until
     * it leaves the View tree, and view itself is skipped.
     */
    private static boolean holdsAnother(View view, List<View> views) {
        for (View other : views) {
            for (ViewParent p = other.getParent(); other != view && p instanceof View; p = p.getParent()) {
                if (p == view) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void everyBindingInflatesBindsAndNamesAMissingView() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        List<Class<?>> classes = bindings();
        // The number of generated bindings expected.
        assertEquals(21, classes.size());
        for (Class<?> type : classes) {
            String name = type.getSimpleName();
            Method inflate = type.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            Method bind = type.getMethod("bind", View.class);

            // The one-argument inflate must give a root and at least one bound view.
            ViewBinding plain = (ViewBinding) type.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            assertNotNull(name, plain.getRoot());
            assertTrue(name, boundViews(plain).size() > 0);

            FrameLayout parent = new FrameLayout(activity);
            // With attachToParent true the root is added to parent. With false it must not be, so
            // parent still has one child.
            ViewBinding attached = (ViewBinding) inflate.invoke(null, inflater, parent, true);
            assertSame(name, parent, attached.getRoot().getParent());
            ViewBinding detached = (ViewBinding) inflate.invoke(null, inflater, parent, false);
            assertEquals(name, 1, parent.getChildCount());
            // bind on an inflated root must find every view again.
            boundViews((ViewBinding) bind.invoke(null, detached.getRoot()));

            // Takes away one bound view that holds no other, then bind names it.
            List<View> views = boundViews(detached);
            View missing = null;
            for (View view : views) {
                // The root is never chosen, and neither is a view that holds another bound view,
                // so the rest stay findable. The first such view in field order is taken.
                if (missing == null && view != detached.getRoot() && !holdsAnother(view, views)) {
                    missing = view;
                }
            }
            ((ViewGroup) missing.getParent()).removeView(missing);
            // Reflection wraps the thrown exception, so the message is read from its cause. It
            // ends with the full resource name, in package:type/entry form.
            InvocationTargetException e = assertThrows(name, InvocationTargetException.class,
                    () -> bind.invoke(null, detached.getRoot()));
            assertEquals(name, "Missing required view with ID: "
                    + activity.getResources().getResourceName(missing.getId()), e.getCause().getMessage());
        }
    }
}
