/*
 * Lazily created singleton that maps the job-type codes stored on jobs to localized display names;
 * init must supply a Context before getJobTypeName, which reads string resources through it.
 */
package com.valledor.landleveler;

import android.content.Context;

public class LocalJobHelper {
    public static final int JOBTYPE_SURVEY = 0;
    public static final int JOBTYPE_PLANE = 1;
    public static final int JOBTYPE_INCLINE = 2;
    public static final int JOBTYPE_SYMMETRIC_INCLINE = 3;
    public static final int JOBTYPE_FOOTBALL = 4;

    private static LocalJobHelper _inst;
    private Context _context;

    private LocalJobHelper() {
    }

    public static LocalJobHelper Inst() {
        if (_inst == null) {
            _inst = new LocalJobHelper();
        }
        return _inst;
    }

    /**
     * Replaces any earlier Context; later name lookups use this one.
     */
    public void init(Context context){
        _context = context;
    }

    public String getJobTypeName(int jobType) {
        switch(jobType) {
            case JOBTYPE_PLANE:
                return _context.getString(R.string.pd_type_plane);

            case JOBTYPE_INCLINE:
                return _context.getString(R.string.pd_type_incline);

            case JOBTYPE_SYMMETRIC_INCLINE:
                return _context.getString(R.string.incline_symmetric);

            case JOBTYPE_FOOTBALL:
                return _context.getString(R.string.football_field);

            // Unknown codes fall through to the survey name.
            case JOBTYPE_SURVEY:
            default:
                return _context.getString(R.string.pd_topo_survey);


        }
    }
}
