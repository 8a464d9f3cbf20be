/*
 * Computes one of several lazily requested values for the reflection runtime: call argument
 * arrays, callers for functions with default arguments, package-part member scopes, Java backing
 * fields, copied renderer options, and various descriptor and member lists. Each instance pairs a
 * receiver with an integer id, and [invoke] casts the receiver to the type its branch expects, so
 * a mismatched pair fails with a ClassCastException. Nothing is stored in this class, so every
 * call recomputes the value. The package-part scope branch is the only one here that consults and
 * fills a shared cache. An id above 19 returns the receiver itself, cast to a List.
 */
package nj

import java.lang.reflect.Constructor
import java.lang.reflect.Executable
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.lang.reflect.Modifier

/**
 * Lazily computed values of the reflection runtime; [functionId] selects the computation
 * and [receiver] is the object it works on.
 */
open class s_2(@JvmField val receiver: Any?, @JvmField val functionId: Int) : dj.a_2<Any?> {

    /**
     * Dispatches on functionId. Branches that build a caller or an argument array use methods of
     * the receiver's own callable type, so that receiver has to be fully constructed before invoke
     * is called.
     */
    override fun invoke(): Any? {
        return when (functionId) {
            0 -> {
                // One slot per parameter, followed by the default-argument mask words and one extra slot
                val callable = receiver as v_2<*>
                val parameters = callable.getParameters()
                val size = parameters.size
                // A suspend callable reserves one slot beyond its parameters.
                val argumentCount = (if (callable.isSuspend()) 1 else 0) + size
                var valueParameterCount: Int
                // When h holds, each VALUE parameter counts as callable.q(parameter) slots instead
                // of one, so the number of mask words follows the expanded slot count.
                if (callable.h.getValue() as Boolean) {
                    valueParameterCount = 0
                    for (parameter in parameters) {
                        valueParameterCount += if ((parameter as kj.k_2).i() == kj.k_2.a_2.VALUE) callable.q(parameter) else 0
                    }
                } else if (parameters.isEmpty()) {
                    valueParameterCount = 0
                } else {
                    valueParameterCount = 0
                    for (parameter in parameters) {
                        // The pre-increment check turns an Int overflow of the count into an
                        // ArithmeticException instead of a wrapped negative count.
                        if ((parameter as kj.k_2).i() == kj.k_2.a_2.VALUE && ++valueParameterCount < 0) {
                            throw ArithmeticException("Count overflow has happened.")
                        }
                    }
                }
                // Adding 32 and then dividing (count - 1) by 32 rounds up: 0 parameters give 0
                // mask words, 1 gives 1, 32 gives 63 / 32 = 1, and 33 gives 64 / 32 = 2.
                valueParameterCount += 32
                val maskCount = (valueParameterCount - 1) / 32
                // Layout is parameter slots, then mask words, then one trailing slot left null.
                // For example, two plain parameters give 2 + 1 + 1 = 4 entries.
                val arguments = arrayOfNulls<Any>(argumentCount + maskCount + 1)
                for (element in parameters) {
                    val parameter = element as kj.k_2
                    // When j() holds and the type check on the underlying type is false, the slot
                    // at index f() gets m1_2.e of the Java type, and continue skips the a()
                    // branch. Parameters matching neither branch stay null.
                    if (parameter.j()) {
                        val type = parameter.getType()
                        val typeImpl = type as? a1_2
                        val kotlinType = typeImpl?.c
                        val inlineClassType = kotlinType != null && vk.k_2.c(kotlinType)
                        if (!inlineClassType) {
                            val index = parameter.f()
                            val parameterType = parameter.getType()
                            // Uses the type's own b() when it is present and falls back to
                            // kj.v_2.e otherwise.
                            val javaType = (parameterType as a1_2).b() ?: kj.v_2.e(parameterType)
                            arguments[index] = m1_2.e(javaType)
                            continue
                        }
                    }
                    if (parameter.a()) {
                        arguments[parameter.f()] = callable.d(parameter.getType())
                    }
                }
                // Mask words start at boxed zero, which means no bits are set.
                for (i in 0 until maskCount) {
                    arguments[argumentCount + i] = 0
                }
                arguments
            }
            1 -> {
                val kClass = receiver as f0_2<*>
                kClass.a_2()
            }
            2 -> {
                val data = receiver as f0_2<*>.a_2
                ri.r_2.l1(data.g.invoke() as Collection<*>, data.i.invoke() as Collection<*>)
            }
            3 -> {
                // Caller of the variant of the function that takes default arguments
                val function = receiver as m0
                // The signature kind selects the lookup: e_2 resolves a method by name and
                // descriptor, d_2 a constructor, a_2 builds a call-by-name caller, and any other
                // kind yields no caller.
                val signature = k1_2.d(function.p())
                val member: Executable?
                if (signature is l_2.e_2) {
                    val descriptor = function.p()
                    val container = descriptor.b()
                    // Rejected outright: a j_2 descriptor whose container passes vk.k_2.d and for
                    // which n0() holds.
                    if (vk.k_2.d(container) && descriptor is tj.j_2 && descriptor.n0()) {
                        throw d1_2("${function.p().b()} cannot have default arguments")
                    }
                    val functionDescriptor = function.p()
                    val valueParameters = functionDescriptor.j()
                    val noDefaultValues = valueParameters.none { it.R() }
                    var overloadWithDefaults: tj.w_2? = null
                    // A static member with no R() parameters, in a container that passes vk.k_2.f,
                    // borrows the first descriptor from zk.d_2.n that has one. Iteration stops at
                    // that first match, and it is kept only if it is a w_2.
                    if (noDefaultValues) {
                        val functionContainer = functionDescriptor.b()
                        if (vk.k_2.f(functionContainer)) {
                            if (Modifier.isStatic(function.e().b()!!.getModifiers())) {
                                val overridden = zk.d_2.n(functionDescriptor, false) as tl.f_2<*>
                                val iterator = tl.`f_2$a`(overridden)
                                while (iterator.hasNext()) {
                                    val candidate = iterator.next()
                                    if ((candidate as tj.b_2).j().any { it.R() }) {
                                        if (candidate is tj.w_2) {
                                            overloadWithDefaults = candidate
                                        }
                                        break
                                    }
                                }
                            }
                        }
                    }
                    if (overloadWithDefaults != null) {
                        val overloadSignature = k1_2.d(overloadWithDefaults) as l_2.e_2
                        val methodSignature = overloadSignature.a
                        // The borrowed overload is looked up with the flag fixed to true, while
                        // its own signature passes true only for a non-static member.
                        member = function.i.n(methodSignature.a, methodSignature.b, true)
                    } else {
                        val methodSignature = signature.a
                        member = function.i.n(
                            methodSignature.a,
                            methodSignature.b,
                            !Modifier.isStatic(function.e().b()!!.getModifiers())
                        )
                    }
                } else if (signature is l_2.d_2) {
                    // When r() holds, this returns a call-by-name caller straight away, built from
                    // the parameter names, and skips the wrapping at the end of this branch.
                    if (function.r()) {
                        val containerClass = function.i.d()
                        val parameters = function.getParameters()
                        val names = ArrayList<String>(ri.n_2.F0(parameters, 10))
                        for (parameter in parameters) {
                            names.add((parameter as kj.k_2).getName()!!)
                        }
                        return oj.a_2(containerClass, names, oj.a_2.a_3.CALL_BY_NAME, oj.a_2.b_2.KOTLIN, null, 16)
                    }
                    val container = function.i
                    val descriptor = signature.a.b
                    val containerClass = container.d()
                    val parameterTypes = ArrayList<Class<*>>()
                    // Parameter types are collected from the parsed descriptor, and C then finds
                    // the matching member of the container class.
                    container.e(parameterTypes, container.A(descriptor, false).a, true)
                    member = container.C(containerClass, parameterTypes)
                } else if (signature is l_2.a_2) {
                    val methods = signature.a
                    val containerClass = function.i.d()
                    val names = ArrayList<String>(ri.n_2.F0(methods, 10))
                    for (method in methods) {
                        names.add(method.getName())
                    }
                    // A method list from the signature is used directly as a call-by-name caller
                    // with JAVA origin, and it also bypasses the final wrapping.
                    return oj.a_2(containerClass, names, oj.a_2.a_3.CALL_BY_NAME, oj.a_2.b_2.JAVA, methods)
                } else {
                    member = null
                }
                val caller = if (member is Constructor<*>) {
                    function.t(member, function.p(), true)
                } else if (member is Method) {
                    // A method annotated with m1_2.a in a container where m0() is false gets one
                    // of two g_3 callers depending on s(). Every other method goes through u.
                    if (function.p().getAnnotations().c(m1_2.a) != null) {
                        val container = function.p().b() as tj.e_2
                        if (!container.m0()) {
                            if (function.s()) oj.g_2.g_3.b_2(member) else oj.g_2.g_3.f_2(member)
                        } else {
                            function.u(member)
                        }
                    } else {
                        function.u(member)
                    }
                } else {
                    null
                }
                // Only a resolved member is wrapped by ah.c_2.t, so an unmatched signature kind
                // gives null.
                if (caller != null) ah.c_2.t(caller, function.p(), true) else null
            }
            4 -> {
                // Member scope of a package part, cached per class id
                val data = receiver as s0_2.a_2
                val binaryClass = data.a()
                if (binaryClass != null) {
                    val moduleData = data.a.invoke() as yj.h_2
                    val packagePartScopeCache = moduleData.b
                    val cache = packagePartScopeCache.c
                    val classId = binaryClass.b()
                    // The cache is keyed by class id. A hit returns immediately, and a miss builds
                    // the scope below.
                    var scope = cache.get(classId)
                    if (scope == null) {
                        val packageFqName = binaryClass.b().a
                        val header = binaryClass.b
                        val kind = header.a
                        val partClasses: List<lk.t_2>
                        // For a multifile class, each part name listed in the header is resolved.
                        // Parts that cannot be found are dropped silently.
                        if (kind == mk.a_2.a_3.MULTIFILE_CLASS) {
                            val partNames = if (kind == mk.a_2.a_3.MULTIFILE_CLASS) header.c else null
                            val names: Iterable<String> = if (partNames != null) ri.j_2.R(partNames) else ri.t_2.c
                            val parts = ArrayList<lk.t_2>()
                            for (partName in names) {
                                val jvmName = al.b_2.c(partName)
                                // Converts the internal JVM name to a dotted name, e.g. a/b/C
                                // becomes a.b.C, and then splits it into package and class for the
                                // class id.
                                val fqName = sk.c_2(jvmName.a.replace('/', '.'))
                                val partClassId = sk.b_2(fqName.e(), fqName.g())
                                val partClass = lk.s_2.a(
                                    packagePartScopeCache.b,
                                    partClassId,
                                    b4.d_2.R(packagePartScopeCache.a.c().c)
                                )
                                if (partClass != null) {
                                    parts.add(partClass)
                                }
                            }
                            partClasses = parts
                        } else {
                            partClasses = b4.d_2.S(binaryClass)
                        }
                        val packageFragment = wj.n_2(packagePartScopeCache.a.c().b, packageFqName)
                        val scopes = ArrayList<cl.j_2>()
                        for (part in partClasses) {
                            val partScope = packagePartScopeCache.a.a(packageFragment, part)
                            if (partScope != null) {
                                scopes.add(partScope)
                            }
                        }
                        val scopeList = ri.r_2.y1(scopes)
                        val debugName = "package $packageFqName ($binaryClass)"
                        val flattened = rl.d_2<cl.j_2>()
                        for (memberScope in scopeList) {
                            // The empty scope is skipped, and composite scopes are unpacked into
                            // their members so that composites never nest.
                            if (memberScope !== cl.j_2.b_2.b) {
                                if (memberScope is cl.b_2) {
                                    ri.p_2.M0(flattened, memberScope.c)
                                    continue
                                }
                                flattened.add(memberScope)
                            }
                        }
                        val count = flattened.c
                        // Zero scopes give the shared empty scope, one gives that scope unchanged,
                        // and two or more give a composite named by debugName.
                        scope = if (count != 0) {
                            if (count != 1) {
                                cl.b_2(debugName, flattened.toTypedArray(), null)
                            } else {
                                flattened.get(0)
                            }
                        } else {
                            cl.j_2.b_2.b
                        }
                        // If another computation already stored a scope for this id, that stored
                        // scope is returned, so callers share one instance.
                        val existing = cache.putIfAbsent(classId, scope)
                        if (existing != null) {
                            scope = existing
                        }
                    }
                    scope
                } else {
                    // Without a binary class there is nothing to look up, and the empty scope is
                    // returned.
                    cl.j_2.b_2.b
                }
            }
            5 -> {
                val property = receiver as u0_2<*>
                u0_2.a_2(property)
            }
            6 -> {
                // Java field backing the property, if any
                val property = receiver as x0_2<*>
                var javaField: Field? = null
                // Only c_2 signatures need a search. An a_2 already carries its field, b_2 and d_2
                // give null, and any other kind throws.
                val signature = k1_2.c(property.p())
                if (signature is n_2.c_2) {
                    val descriptor = signature.a
                    val fieldSignature = rk.h_2.a.b(signature.b, signature.d, signature.e, true)
                    // A null field signature means the property has no backing field.
                    if (fieldSignature != null) {
                        var inOuterClass = false
                        // Fake overrides always look in their own container. For others, a
                        // companion-like container inside a container that passes o and fails the
                        // ej.e0_2.s check, or a p container where the descriptor or its delegate
                        // field carries ck.c0_2.b, moves the lookup outward.
                        if (descriptor.i() != tj.b_2.a_2.FAKE_OVERRIDE) {
                            val container = descriptor.b()
                            val outerCompanion = vk.i_2.p(container) && vk.i_2.o(container.b()) &&
                                !ej.e0_2.s(qj.d_2.a, container as tj.e_2)
                            if (!outerCompanion) {
                                if (vk.i_2.p(descriptor.b())) {
                                    val delegateField = descriptor.O()
                                    if ((delegateField != null && delegateField.getAnnotations().k0(ck.c0_2.b)) ||
                                        descriptor.getAnnotations().k0(ck.c0_2.b)
                                    ) {
                                        inOuterClass = true
                                    }
                                }
                            } else {
                                inOuterClass = true
                            }
                        }
                        // An outward lookup, or a signature for which rk.h_2.d holds, searches the
                        // enclosing class of the container class. That class is null for a
                        // top-level class, and then no field is searched.
                        val owner = if (!inOuterClass && !rk.h_2.d(signature.b)) {
                            val container = descriptor.b()
                            if (container is tj.e_2) m1_2.k(container) else property.i.d()
                        } else {
                            property.i.d().getEnclosingClass()
                        }
                        if (owner != null) {
                            // A missing field yields null instead of an exception.
                            try {
                                javaField = owner.getDeclaredField(fieldSignature.a)
                            } catch (e: NoSuchFieldException) {
                            }
                        }
                    }
                } else if (signature is n_2.a_2) {
                    javaField = signature.a
                } else if (signature !is n_2.b_2 && signature !is n_2.d_2) {
                    throw NoWhenBranchMatchedException()
                }
                javaField
            }
            7 -> {
                val type = receiver as a1_2
                type.d(type.c)
            }
            8 -> (receiver as sj.m_2).a.r().f()
            9 -> {
                val descriptor = receiver as wj.t_2
                b4.d_2.c0(descriptor.e.K0(), descriptor.f)
            }
            10 -> {
                val classDescriptor = receiver as gk.e_2
                val classId = zk.d_2.f(classDescriptor)
                if (classId != null) classDescriptor.j.a.w.a(classId) else null
            }
            11 -> {
                val scope = receiver as gk.i_2
                ri.f0_2.i0(scope.a(), scope.d())
            }
            12 -> {
                val scope = receiver as gk.r_2
                val kindFilter = cl.d_2.m
                val nameFilter = cl.i_2.c
                val location = bk.d_2.WHEN_GET_ALL_DESCRIPTORS
                // A LinkedHashSet drops duplicate descriptors and keeps the order of the three
                // passes.
                val result = LinkedHashSet<Any?>()
                if (kindFilter.a(cl.d_2.l)) {
                    for (name in scope.h(kindFilter, nameFilter)) {
                        nameFilter.invoke(name)
                        ej.e0_2.d(result, scope.g(name, location))
                    }
                }
                // The second and third passes are skipped when the kind filter's exclusions
                // contain cl.c_2.a_2.a.
                if (kindFilter.a(cl.d_2.i) && !kindFilter.a.contains(cl.c_2.a_2.a)) {
                    for (name in scope.i(kindFilter, nameFilter)) {
                        nameFilter.invoke(name)
                        result.addAll(scope.c(name, location))
                    }
                }
                if (kindFilter.a(cl.d_2.j) && !kindFilter.a.contains(cl.c_2.a_2.a)) {
                    for (name in scope.o(kindFilter, nameFilter)) {
                        nameFilter.invoke(name)
                        result.addAll(scope.b(name, location))
                    }
                }
                ri.r_2.y1(result)
            }
            13 -> {
                // Copies every delegated option into a fresh options instance
                val renderer = receiver as uk.f_2
                val options = renderer.d
                val copy = uk.l_2()
                val fields = b4.d_2.Q(uk.l_2::class.java.getDeclaredFields())
                while (fields.hasNext()) {
                    val field = fields.next() as Field
                    // Bit 8 is Modifier.STATIC, so only instance fields of the options are copied.
                    if ((field.getModifiers() and 8) == 0) {
                        field.setAccessible(true)
                        // Only fields holding a gj.a_2 delegate are copied. Other fields keep the
                        // fresh instance's values.
                        val property = field.get(options) as? gj.a_2<*> ?: continue
                        val name = field.getName()
                        ul.p_2.E(name, "is", false, 2)
                        val ownerClass = ej.b0_2.a(uk.l_2::class.java)
                        val propertyName = field.getName()
                        // Builds the getter name used by the property reference, e.g. field
                        // verbose gives getVerbose.
                        val getterName = StringBuilder().append("get")
                        var capitalized = field.getName()
                        if (capitalized.length > 0) {
                            capitalized = Character.toUpperCase(capitalized[0]).toString() + capitalized.substring(1)
                        }
                        val getter = getterName.append(capitalized).toString()
                        val value = property.getValue(options, ej.v_2(ownerClass, propertyName, getter))
                        // Each copied value is wrapped in a new uk.k_2 bound to the copy, so the
                        // copy does not share delegates with the original options.
                        field.set(copy, uk.k_2(value, copy))
                    }
                }
                // Two extra entries are added to the copy's existing set before it is stored
                // through property Y[36].
                val excluded = ri.f0_2.i0(copy.o(), b4.d_2.T(qj.l_2.a_2.q, qj.l_2.a_2.r))
                copy.L.setValue(copy, uk.l_2.Y[36], excluded)
                copy.a = true
                // The renderer returned here uses the copied options and leaves the original
                // renderer unchanged.
                uk.f_2(copy)
            }
            14 -> {
                val classDescriptor = receiver as hl.f_2
                val constructorList = classDescriptor.g.r
                val secondary = ArrayList<nk.c_2>()
                for (element in constructorList) {
                    val constructor = element as nk.c_2
                    // Keeps only constructors whose flags pass pk.b_2.n.b.
                    if (pk.b_2.n.b(constructor.f)) {
                        secondary.add(constructor)
                    }
                }
                val constructors = ArrayList<Any?>(ri.n_2.F0(secondary, 10))
                for (constructor in secondary) {
                    constructors.add(classDescriptor.n.i.e(constructor, false))
                }
                // The result is the converted constructors first, then the list built from B(),
                // then the results of n.a.n.a for this class.
                ri.r_2.l1(
                    ri.r_2.l1(constructors, b4.d_2.U(classDescriptor.B())),
                    classDescriptor.n.a.n.a(classDescriptor)
                )
            }
            15 -> {
                val memberScope = receiver as hl.f_2.a_2
                memberScope.i(cl.d_2.m, cl.i_2.c, bk.d_2.WHEN_GET_ALL_DESCRIPTORS)
            }
            16 -> ri.r_2.C1((receiver as dj.a_2<*>).invoke() as Iterable<*>)
            17 -> {
                val implementation = receiver as hl.l_2.b_2
                val declared = fo.y_2.O(implementation.e, hl.l_2.b_2.o[1]) as List<*>
                val names = implementation.`this$0`.p()
                val generated = ArrayList<tj.k_2>()
                // For each name, the members with that name are gathered and passed to k, which
                // may append to the list. The appended tail becomes the generated part. For
                // example, with 2 matches and one appended, sublist(2, 3) holds the new member.
                for (element in names) {
                    val name = element as sk.f_2
                    val all = fo.y_2.O(implementation.e, hl.l_2.b_2.o[1]) as List<*>
                    val scope = implementation.`this$0`
                    val sameName = ArrayList<tj.k_2>()
                    for (item in all) {
                        if ((item as tj.k_2).getName() == name) {
                            sameName.add(item)
                        }
                    }
                    val size = sameName.size
                    scope.k(name, sameName)
                    ri.p_2.L0(generated, sameName.subList(size, sameName.size))
                }
                // Declared members come first, followed by everything generated for every name.
                ri.r_2.l1(declared, generated)
            }
            18 -> {
                val descriptor = receiver as hl.s_2
                val context = descriptor.m
                ri.r_2.y1(context.a.e.a(descriptor.n, context.b))
            }
            // Passes field a of the receiver to jl.p0_2.b.
            19 -> jl.p0_2.b((receiver as jl.o0_2).a)
            else -> receiver as List<*>
        }
    }
}
