/*
 * Extends Coil's Target without adding any members.
 */
package unnamed

import coil.target.Target

interface ImageLoadTarget : Target
