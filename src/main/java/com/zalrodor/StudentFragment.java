/*
 * Shows the signed-in student's profile, taken from static fields on Flag, as labelled text lines.
 * onCreateView binds the twelve TextViews, and onActivityCreated, which runs after it, fills them.
 * Free-text values (name, faculty, program, address) have '+' turned into spaces and pass through
 * Util.checkSpecialCharacter; if either step throws, the raw Flag value is shown instead. Gender
 * codes "m" and "f" become words and any other value is shown as is.
 */
package com.zalrodor;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zensatra.utils.Flag;
import com.zensatra.utils.Util;
import com.zensatra_student.R;

public class StudentFragment extends Fragment {

    TextView name,ic,id,faculty,program,intake,phonemobile,phonehouse,address,roomno,blockno,gender;

    /**
     * The activity argument is not used; each call returns a new fragment that reads its data from
     * Flag rather than from arguments.
     */
    public static Fragment newInstance(Activity context) {
        return new StudentFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.layout_student, container, false);

        name = (TextView) rootView.findViewById(R.id.Name);
        ic = (TextView) rootView.findViewById(R.id.icpassport);
        id = (TextView) rootView.findViewById(R.id.id);
        faculty = (TextView) rootView.findViewById(R.id.faculty);
        program = (TextView) rootView.findViewById(R.id.program);
        intake = (TextView) rootView.findViewById(R.id.intake);
        phonemobile = (TextView) rootView.findViewById(R.id.phonemobile);
        phonehouse = (TextView) rootView.findViewById(R.id.phonehouse);
        address = (TextView) rootView.findViewById(R.id.address);
        roomno = (TextView) rootView.findViewById(R.id.roomno);
        blockno = (TextView) rootView.findViewById(R.id.blockno);
        gender = (TextView) rootView.findViewById(R.id.gender);

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        try {
            // Flag values arrive with '+' for spaces, e.g. "Computer+Science" becomes "Computer
            // Science"; a null value throws here and the catch then shows "Name : null".
            String namee = Flag.firstName.replace("+", " ");
            name.setText("Name : " +Util.checkSpecialCharacter(getActivity(), namee));
        } catch (Exception e) {
            e.printStackTrace();
            name.setText("Name : " +Flag.firstName);
        }
        ic.setText("ID NO: " +Flag.icPassportId);

        // Expects Flag.gender to be non-null; unlike the fields above, this check is not inside a
        // try block.
        if (Flag.gender.equals("m")){
            gender.setText("Gender : Male");
        }
        else if (Flag.gender.equals("f")){
            gender.setText("Gender : Female");
        }
        else {
            gender.setText("Gender : " +Flag.gender);
        }

        try {
            String faculties = Flag.faculty.replace("+", " ");
            faculty.setText("Faculty: " +Util.checkSpecialCharacter(getActivity(), faculties));
        } catch (Exception e) {
            e.printStackTrace();
            faculty.setText("Faculty: " +Flag.faculty);
        }

        try {
            String program_ = Flag.program.replace("+", " ");
            program.setText("Program: " +Util.checkSpecialCharacter(getActivity(), program_));
        } catch (Exception e) {
            e.printStackTrace();
            program.setText("Program: " +Flag.program);
        }

        intake.setText("Intake : " +Flag.intake);
        phonemobile.setText("Phone(Mobile) : " +Flag.mobile);
        phonehouse.setText("Phone(House) : " +Flag.telephone);

        try {
            String permAddress = Flag.address.replace("+", " ");
            address.setText("Address(Permanent): " + Util.checkSpecialCharacter(getActivity(), permAddress));
        } catch (Exception e) {
            e.printStackTrace();
            address.setText("Address(Permanent): " + Flag.address);
        }

        roomno.setText("Room/Bed No : "+Flag.roomBedNo);
        blockno.setText("Block/Unit NO : "+Flag.blockUnitNo);

    }
}
