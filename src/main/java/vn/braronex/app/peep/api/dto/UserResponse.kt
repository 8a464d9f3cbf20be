package vn.braronex.app.peep.api.dto

import gc.b_2

data class UserResponse(@b_2("user") val userDTO: UserDTO?)
