// Stand-in for the Bmob SDK's BmobQuery: finds the rows of a table on the stand-in server whose
// fields equal every given value, skip then limit, as objects of the listener's type.
package cn.bmob.v3;

import android.net.Uri;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

public class BmobQuery<T> {

    private final String table;
    private final JsonObject where = new JsonObject();
    private int limit = -1;
    private int skip;

    public BmobQuery(String table) {
        this.table = table;
    }

    public BmobQuery<T> addWhereEqualTo(String key, Object value) {
        where.add(key, BmobObject.GSON.toJsonTree(value));
        return this;
    }

    public BmobQuery<T> setLimit(int limit) {
        this.limit = limit;
        return this;
    }

    public BmobQuery<T> setSkip(int skip) {
        this.skip = skip;
        return this;
    }

    public void findObjects(final FindListener<T> listener) {
        // Callers write new FindListener<User>() {...}: the row type is the superclass's argument.
        final Type type = ((ParameterizedType) listener.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        String query = "?where=" + Uri.encode(where.toString()) + "&skip=" + skip + (limit >= 0 ? "&limit=" + limit : "");
        BmobObject.send("/1/classes/" + table + query, null, new BmobObject.Answer() {
            @Override
            public void ok(JsonObject body) {
                List<T> list = new ArrayList<>();
                try {
                    for (JsonElement row : body.getAsJsonArray("results")) {
                        list.add(BmobObject.GSON.fromJson(row, type));
                    }
                } catch (RuntimeException e) {
                    listener.done(null, new BmobException(e));
                    return;
                }
                listener.done(list, null);
            }

            @Override
            public void failed(BmobException e) {
                listener.done(null, e);
            }
        });
    }
}
