package ui

/** The posts of a category that the home screen opens: the custom post list, with its source arguments. */
class CategoryPostsFragment : CustomPostComposeListFragment()
