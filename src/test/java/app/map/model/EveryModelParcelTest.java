/*
 * Finds every model source under stubs/com/amap/api, skipping paths that contain "server", and
 * loads each class from its path. It builds an instance with the first matching public constructor
 * and gives each writable public field of a plain type a distinct value. It then round-trips the
 * instance with MapModelParcelTest.roundTrip and records any field whose value comes back
 * different. The run passes only if nothing differs and more than 80 models were checked, so a
 * walk that finds too few files also fails.
 */
package app.map.model;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;
import android.os.Parcelable;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Every model's plain values come back from its creator as written. The values that the creators
 * set themselves (defaults, kinds looked up in their range, fixed names, the disk cache in
 * kilobytes) are left out.
 */
@RunWith(RobolectricTestRunner.class)
public class EveryModelParcelTest {
  /**
   * Maps simple class names to fields that the creator sets itself on read. Filling those fields
   * would report mismatches that are expected, so they are left untouched.
   */
  private static final Map<String, List<String>> REBUILT = Map.of(
      "PolylineOptions", List.of("r", "w", "x"),
      "PolygonOptions", List.of("l"),
      "MarkerOptions", List.of("w"),
      "AMapLocationClientOption", List.of("r", "s", "t", "v", "w"),
      "GLTFOverlayOptions", List.of("m", "n", "o"),
      "TileOverlayOptions", List.of("h"),
      "MVTTileOverlayOptions", List.of("b"),
      "AMap3DModelTileOverlayOptions", List.of("b"));

  /**
   * Abstract or non-Parcelable types give null. Otherwise the first constructor, in
   * getConstructors order, that takes nothing, one int (passed 3) or one Parcel (passed a freshly
   * obtained, empty one) is used.
   */
  private static Object create(Class<?> type) throws Exception {
    if (Modifier.isAbstract(type.getModifiers()) || !Parcelable.class.isAssignableFrom(type)) {
      return null;
    }
    for (Constructor<?> constructor : type.getConstructors()) {
      Class<?>[] params = constructor.getParameterTypes();
      if (params.length == 0) {
        return constructor.newInstance();
      } else if (params.length == 1 && params[0] == int.class) {
        return constructor.newInstance(3);
      } else if (params.length == 1 && params[0] == Parcel.class) {
        return constructor.newInstance(Parcel.obtain());
      }
    }
    // No matching constructor also gives null, which makes the caller skip the type.
    return null;
  }

  @Test
  public void everyModelsValuesComeBack() throws Exception {
    List<String> wrong = new ArrayList<>();
    List<Path> files;
    try (Stream<Path> walk = Files.walk(Paths.get("stubs/com/amap/api"))) {
      // The path is relative, so the test must run with the project root as its working directory.
      files = walk.filter(p -> p.toString().endsWith(".java") && !p.toString().contains("server")).toList();
    }
    int checked = 0;
    for (Path file : files) {
      // For example "stubs/com/amap/api/maps/model/Poi.java" becomes
      // "com.amap.api.maps.model.Poi"; this relies on '/' as the path separator.
      String name = file.toString().substring("stubs/".length()).replace(".java", "").replace('/', '.');
      Class<?> type = Class.forName(name);
      Object model = create(type);
      // && binds tighter than ||, so the four excluded names are skipped only outside packages
      // containing "fence". A null model is always skipped.
      if (model == null || type.getSimpleName().matches("CircleOptions|TextOptions|CircleHoleOptions|DistrictItem")
          && !type.getName().contains("fence")) {
        continue;
      }
      List<Field> fields = new ArrayList<>();
      // k counts every field that is not skipped, including fields of types that get no value, so
      // each value set in one class is distinct.
      int k = 0;
      for (Field field : type.getFields()) {
        int mod = field.getModifiers();
        if (Modifier.isStatic(mod) || Modifier.isFinal(mod)
            || REBUILT.getOrDefault(type.getSimpleName(), List.of()).contains(field.getName())) {
          continue;
        }
        Class<?> t = field.getType();
        // With k = 2 an int gets 102, a long 1002L, a float 2.5f, a double 2.25 and a String "s2".
        // Every boolean gets true, and any other type gets null and is left unset.
        Object value = t == int.class ? 100 + k : t == long.class ? 1000L + k : t == float.class ? k + 0.5f
            : t == double.class ? k + 0.25 : t == String.class ? "s" + k : t == boolean.class ? Boolean.TRUE : null;
        if (value != null) {
          field.set(model, value);
          fields.add(field);
        }
        k++;
      }
      Object back = MapModelParcelTest.roundTrip((Parcelable) model);
      for (Field field : fields) {
        // field.get(model) cannot be null here, because only fields given a non-null value were
        // added to the list.
        if (!field.get(model).equals(field.get(back))) {
          wrong.add(type.getName() + "." + field.getName());
        }
      }
      checked++;
    }
    assertEquals(List.of(), wrong);
    // Fails a run that checks too few classes, so an empty walk cannot pass quietly.
    assertEquals(true, checked > 80);
  }
}
