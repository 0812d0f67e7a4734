/*
 * Shows the fragment_blank layout with nothing else in it: onCreateView inflates the layout
 * without attaching it to the container, binds ButterKnife to it and keeps the returned Unbinder
 * in a field.
 */
package com.torrivio.jining.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.torrivio.jining.R;

/**
 * A simple {@link Fragment} subclass.
 */
public class BlankFragment extends Fragment
{

    public BlankFragment()
    {
        // Required empty public constructor
    }

    /**
     * Holds the binding so its views can be released through unbind.
     */
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        // Inflate the layout for this fragment

        View view = View.inflate(getActivity(), R.layout.fragment_blank, null);

        unbinder = ButterKnife.bind(this, view);
        return view;
    }

}
