/*
 * Wraps a value as a JSON object with a "type" member holding its runtime class name and a "data"
 * member holding its normal Gson form, and reverses this on read, so a field declared by an
 * interface comes back as its concrete class. On read, the "type" name is loaded through this
 * class's loader and checked against the raw declared type, and only then is "data" bound to that
 * class. getField and getType report bad input as JsonParseException.
 */
package com.obmemex.wheat.server.util;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

// Gson serialization that wraps the concrete class name with the data,
// so that objects declared by an interface can be deserialized polymorphically
public class GsonInterfaceAdapter<T> implements JsonSerializer<T>, JsonDeserializer<T>
{
  static public void main(String[] args)
  {
    System.out.println(getVer());
  }

  static public String getVer()
  {
    @SuppressWarnings("unused")
    final String ver =
      "$URL: svn://svn.example/wheat/trk/src/com/obmemex/wheat/server/util/GsonInterfaceAdapter.java $, $Rev: 350 $";

    return ver;
  }

  @Override
  public final JsonElement serialize(T object, Type interfaceType,
      JsonSerializationContext context)
  {
    final JsonObject wrapper = new JsonObject();
    
    // The runtime class name is stored rather than the declared interface, because deserialize
    // needs it to pick the concrete class.
    wrapper.addProperty("type", object.getClass().getName());
    wrapper.add("data", context.serialize(object));
    
    return wrapper;
  }

  @Override
  public final T deserialize(JsonElement elem, Type interfaceType,
      JsonDeserializationContext context) throws JsonParseException
  {
    final JsonObject wrapper = (JsonObject) elem;
    final JsonElement typeName = getField(wrapper, "type");
    final Type type = getType(typeName);
    // Raw class of the declared type, e.g. List for List<Foo>, which the stored name must be a
    // subtype of.
    final Class<?> declared = TypeToken.get(interfaceType).getRawType();
    
    // A name that loads but is not a subtype is rejected before any data is bound, e.g.
    // java.lang.String read for a Runnable field.
    if (!(type instanceof Class) || !declared.isAssignableFrom((Class<?>) type))
      throw new JsonParseException("type '" + typeName.getAsString()
          + "' is not assignable to " + declared.getName() + "!");
    
    return context.deserialize(getField(wrapper, "data"), type);
  }

  protected JsonElement getField(JsonObject wrapper, String memberName)
  {
    final JsonElement elem = wrapper.get(memberName);
    
    // A missing member becomes a parse error here, so callers never see null.
    if (elem == null)
      throw new JsonParseException("no '" + memberName
          + "' member found in JSON String!");
    else
      return elem;
  }

  protected Type getType(JsonElement typeName)
  {
    try
    {
      // Passing false loads the class without running its static initializers, so deserialize can
      // check the name before any of that class's code runs.
      return Class.forName(typeName.getAsString(), false,
          GsonInterfaceAdapter.class.getClassLoader());
    }
    catch (ClassNotFoundException e)
    {
      // Wrapped so that an unknown class name surfaces as Gson's parse error.
      throw new JsonParseException(e);
    }
  }
}
