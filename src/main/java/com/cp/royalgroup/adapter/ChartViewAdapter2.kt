package com.cp.royalgroup.adapter

import android.content.Context
import com.cp.royalgroup.pojo.ChartViewResponse

/** The jodi chart: the panel chart's rows, each day's cell showing only the jodi. */
class ChartViewAdapter2(context: Context, response: ChartViewResponse) : ChartViewAdapter(context, response) {
    /**
     * A null jodi shows as an empty cell.
     */
    override fun cell(day: ChartViewResponse.Day): String = day.jodi.orEmpty()
}
