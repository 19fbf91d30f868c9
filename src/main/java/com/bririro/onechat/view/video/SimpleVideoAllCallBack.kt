package com.bririro.onechat.view.video

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack

/** A player callback whose methods do nothing until overridden. */
open class SimpleVideoAllCallBack : GSYSampleCallBack()
