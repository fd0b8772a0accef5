/*
 * Implements IInviteContract.Model with no body, which compiles only while that interface has no
 * abstract members.
 */
package com.cynonor.slg.mvp.model

import com.cynonor.slg.mvp.contract.IInviteContract

class InviteModel : IInviteContract.Model
