package com.cp.royalgroup.pojo

/** One half or full sangam row; with isSplit the open field holds the patti and the close the ank. */
data class PointResponse(val openAnk: String, val closePatti: String, val isSplit: Boolean, val point: String)
