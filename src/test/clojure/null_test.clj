;; Tests the null namespace's reducers. Each test folds a vector of operations into a map, reads it
;; back as a plain Clojure map, and compares it with the expected result.
(ns null-test
  (:require [clojure.test :refer [deftest is]]
            [null :as n]))

(defn fold
  [f ops]
  ;; The fold starts from a linear empty bifurcan map, which the reducers can update in place; the
  ;; test then asserts that n/record returns a map that is no longer linear.
  (let [m (n/record (reduce f (bifurcan-clj.core/linear bifurcan-clj.map/empty) ops))]
    (is (not (.isLinear m)))
    ;; Non-numeric values become sets, so comparison ignores order and duplicates, while counts
    ;; stay numbers.
    (update-vals (into {} (.toMap m)) #(if (number? %) % (set %)))))

(deftest reads-by-key
  (is (= {:x #{[1] [2]}}
         (fold n/reduce-iter-0-update [[:r :x [1]] [:w :y [5]] [:r :x [2]] [:r :y []] [:r :y nil]]))))

(deftest failed-writes-by-key
  (is (= {:y #{[5]}} (fold n/reduce-iter-0 [[:r :x [1]] [:w :y [5]]]))))

(deftest reads-by-value
  (is (= {[1] 2} (fold n/reduce-iter-0-counts [[:r :x [1]] [:r :y [1]] [:r :x []]]))))

(deftest merge-sets
  (is (= #{1 2} (set (n/merge ((n/add-to-set 1) nil) ((n/add-to-set 2) nil))))))
