/*
 * Implements IChangePayPasswordContract.Model with no body, which compiles only while that
 * interface has no abstract members.
 */
package com.cynonor.slg.model

import com.cynonor.slg.contract.IChangePayPasswordContract

class ChangePayPasswordModel : IChangePayPasswordContract.Model
