/*
 * Array adapter that inflates one layout resource per row and hands each row view and its item to
 * a subclass. getView reuses a recycled view when it gets one, otherwise inflates the
 * constructor's resource, and leaves binding to onGetView.
 */
package com.elteno.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.List;

public abstract class FrogBaseAdapter<T> extends ArrayAdapter<T>
{
	private int mResID; 
	private LayoutInflater vi;		
	
	public FrogBaseAdapter(Context context, int textViewResourceId, List<T> objects) 
	{
		super(context, textViewResourceId, objects);
		mResID = textViewResourceId;
		vi = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	public FrogBaseAdapter(Context context, int textViewResourceId, T[] objects) 
	{
		super(context, textViewResourceId, objects);
		mResID = textViewResourceId;
		vi = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	public FrogBaseAdapter(Context context, int textViewResourceId) 
	{
		super(context, textViewResourceId);
		mResID = textViewResourceId;
		vi = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	public abstract boolean onGetView(View v, T item);
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		View v = convertView;
		
        if (v == null) 
        {
	    	// With a null root, the layout params on the resource's root element are not applied
	    	// by the parent.
	    	v = vi.inflate(mResID, null);
        }
        T o = getItem(position);
        
        // A null item returns the view unbound, so a recycled row keeps its old content; the
        // boolean from onGetView is ignored.
        if (o != null) 
        {
        	onGetView(v,o);
        }	
		return v;
	}
}
