package com.talrodex.vassar;

/**
 * Has no members; it exists only for what its inner comment describes.
 */
public class DataBindingTriggerClass {
  // This will include androidx.databinding
}
