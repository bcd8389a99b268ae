package com.solralin.ad.admob.adapter
