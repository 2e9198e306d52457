/*
 * Shows a lecturer's photo, name and introduction in a fragment. The three strings are stored in
 * the arguments bundle, so onCreate can read them back after the system recreates the fragment
 * through the empty constructor. onCreateView inflates the layout, initView finds the views and
 * sets a placeholder image, and initData fills them in. The host context must implement the nested
 * listener interface, or attaching throws.
 */
package com.ixneren.dxkt.modules.mycourse.ui;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixneren.dxkt.component.ImageLoader;
import com.example.doxue.R;

public class TeacherInfoFragment extends Fragment {
    private String zhujiang_image;
    private String zhujiang_name;
    private String zhujiang_inro;
    private TextView teacher_introduce;
    private TextView teacher_name;
    private ImageView teacher_image;
    private View contentView;

    public TeacherInfoFragment() {
        // Required empty public constructor
    }

    /**
     * Sets the fields and also writes the same keys into the arguments, so the values come back
     * from onCreate after recreation.
     */
    public TeacherInfoFragment(String zhujiang_name, String zhujiang_image, String zhujiang_inro) {
        this.zhujiang_image = zhujiang_image;
        this.zhujiang_name = zhujiang_name;
        this.zhujiang_inro = zhujiang_inro;
        Bundle bundle = new Bundle();
        bundle.putString("zhujiang_name", zhujiang_name);
        bundle.putString("zhujiang_image", zhujiang_image);
        bundle.putString("zhujiang_inro", zhujiang_inro);
        setArguments(bundle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when the empty constructor was used without arguments; the three fields then keep
        // their current values, null for a fresh instance.
        if (getArguments() != null) {
            zhujiang_name = getArguments().getString("zhujiang_name");
            zhujiang_image = getArguments().getString("zhujiang_image");
            zhujiang_inro = getArguments().getString("zhujiang_inro");
        }

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        contentView = inflater.inflate(R.layout.fragment_teacherinfo, container, false);
        // initView must run first, since initData writes into the views it looks up.
        initView();
        initData();
        return contentView;
    }

    private void initView() {
        teacher_image = (ImageView) contentView.findViewById(R.id.teacher_image);
        // Placeholder that stays visible when no image URL is given.
        teacher_image.setImageResource(R.drawable.photo_bg_circle);
        teacher_name = (TextView) contentView.findViewById(R.id.teacher_name);
        teacher_introduce = (TextView) contentView.findViewById(R.id.teacher_introduce);
    }

    public void initData() {
        // A null or empty URL skips loading, leaving the placeholder from initView.
        if (!TextUtils.isEmpty(zhujiang_image)) {
            ImageLoader.load(getActivity(),zhujiang_image,teacher_image);
        }
        teacher_name.setText(zhujiang_name);
        teacher_introduce.setText(zhujiang_inro);
    }

    private OnFragmentInteractionListener mListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throwing here makes a host without the interface fail as soon as it attaches.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The listener reference is dropped when the fragment is destroyed.
        mListener = null;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
