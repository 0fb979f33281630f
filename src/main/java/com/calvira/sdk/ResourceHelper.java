/*
 * Looks up resources of the wrapped context by name instead of by generated R ids, and fills
 * annotated View fields from a parent view using those names. All instances share the static
 * context, which getInstance replaces whenever it is called with a context the current wrapper
 * does not wrap. Name lookups return 0 for unknown names, and the Resources getters called with 0
 * throw Resources.NotFoundException.
 */
package com.calvira.sdk;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import com.calvira.sdk.constant.SdkConfig;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Read resources by name
 *
 */
public class ResourceHelper {

	/**
	 * Public and static, so the constructor's write here changes the context used by every
	 * ResourceHelper, not just the new one.
	 */
	public static AppContextWrapper context;
	private static ResourceHelper instance;

	private ResourceHelper(AppContextWrapper context) {
		ResourceHelper.context = context;
		
	}

	public static ResourceHelper getInstance(Context context) {
		// rebuild when the cached wrapper no longer wraps the given context
		if (instance == null || ResourceHelper.context == null ||(ResourceHelper.context != null && !context.equals(ResourceHelper.context.getBaseContext())))
		{
			// Builds the wrapper with SdkConfig.alwaysOn as read at this moment; a later change to
			// that flag takes effect only when a new wrapper is built.
			synchronized (ResourceHelper.class)
			{
				AppContextWrapper wrapper = new AppContextWrapper(context,SdkConfig.alwaysOn);
				instance = new ResourceHelper(wrapper);
			}
		}
		return instance;
	}
    
    public String getString2(int R_stringId){
        return context.getResources().getString(R_stringId);
    }
    
    public Drawable getDrawable2(String name) {
        return context.getResources().getDrawable(getDrawableId(name));
    }


    /**
     * Returns 0 when no drawable of this name exists in the context's package.
     */
    public int getDrawableId(String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    public int getLayoutId(String name) {
        return context.getResources().getIdentifier(name, "layout", context.getPackageName());
    }

    public int getStyleId(String name) {
        return context.getResources().getIdentifier(name, "style", context.getPackageName());
    }

    public int getViewId(String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }

    public int getStringId(String name) {
        return context.getResources().getIdentifier(name, "string", context.getPackageName());
    }

    public int getColorId(String name) {
        return context.getResources().getIdentifier(name, "color", context.getPackageName());
    }

    public View inflateLayout(String resName) {
        View view = null;
        try {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Passing null as root means the layout's own layout_ attributes are not applied until
            // the view is added to a parent.
            view = inflater.inflate(context.getResources().getLayout(getLayoutId(resName)), null);
        } catch (Exception e) {
        	// Any failure, including an unknown layout name, is logged and leaves the method
        	// returning null.
        	Log.e("XJLog", e.getMessage());
        }
        return view;
    }
    
    public String getString(String resName) {
    	return context.getResources().getString(getStringId(resName));
    }
    
    public String getStringFormatted(String resName, Object... args) {
    	// args fill the format specifiers in the string; for example "Count: %d" with 3 gives
    	// "Count: 3".
    	return context.getResources().getString(getStringId(resName), args);
    }

    public View findViewByName(View parent, String resId) {
        return parent.findViewById(getViewId(resId));
    }

    public Drawable getDrawableById(int drawableId) {
        return context.getResources().getDrawable(drawableId);
    }

    public int getColor2(String resName) {
        return context.getResources().getColor(getColorId(resName));

    }
    /***************注解**********************/
    /** The id name a field is marked with: @ViewId, @InjectView and @ViewInject are one annotation under three names. */
    private static String viewIdOf(Field field) {
        // Checked in this order, so a field that carries more than one of these annotations uses
        // the ViewId value.
        if (field.isAnnotationPresent(ViewId.class)) return field.getAnnotation(ViewId.class).value();
        if (field.isAnnotationPresent(InjectView.class)) return field.getAnnotation(InjectView.class).value();
        return field.isAnnotationPresent(ViewInject.class) ? field.getAnnotation(ViewInject.class).value() : null;
    }

    /**
     * 将该类上的所有@ ViewId (@InjectView, @ViewInject) 标注的view 自动注入
     */
    public void injectViews(View parentView, Object object) {
    	//检查类成员
        Class<?> clazz    = object.getClass();
        // Only fields declared by the runtime class itself are seen; inherited fields are not
        // injected here.
        Field[]  fields   = clazz.getDeclaredFields();
        
        //过滤出带有ViewId注解的成员
        for (final Field field : fields) {
            final String viewId = viewIdOf(field);
            // Fields with no annotation, or with an empty id, are left untouched.
            if (TextUtils.isEmpty(viewId)) {
                continue;
            }
            field.setAccessible(true);
            try {
                // A view whose type does not match the field raises IllegalArgumentException,
                // which is caught below so the remaining fields are still injected.
                field.set(object, findViewByName(parentView, viewId));//自动注入
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();

            }
        }
    }
    
    public void injectViewsWithSuper(View parentView, Object object) {
    	//检查类成员
        Class<?> clazz    = object.getClass();
        List<Field> fieldList = new ArrayList<Field>();
        // Collects the class's own fields plus those of its direct superclass only; fields of
        // classes further up are not reached.
        fieldList.addAll(Arrays.asList(clazz.getDeclaredFields()));
        Class<?>  clazzSuper = clazz.getSuperclass();
        if (clazzSuper!=null)
        	fieldList.addAll(Arrays.asList(clazzSuper.getDeclaredFields()));
        
        //过滤出带有ViewId注解的成员
        for (final Field field : fieldList) {
            final String viewId = viewIdOf(field);
            if (TextUtils.isEmpty(viewId)) {
                continue;
            }
            field.setAccessible(true);
            try {
                // Unlike injectViews, only IllegalAccessException is caught here, so a type
                // mismatch throws out of the method and leaves later fields uninjected.
                field.set(object, findViewByName(parentView, viewId));//自动注入
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

}
